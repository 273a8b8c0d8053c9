#!/usr/bin/env python3
#
#	Writes the game's data files into src/main/resources:
#	  data/system._sy   (read by CSystemData.Load)
#	  data/param._dt    (read by CParamAll.Load)
#	  data/stage._dt    (read by CStageManage.Load / CAreaParam.Load)
#	  image/img_NNN.gif (blank placeholders, one per image row; row 0 opaque black, screen-sized)
#	  se/se_NNN.wav     (silent placeholders, one per sound-effect code)
#
#	Byte order follows CFileJip: ReadWord/ReadInt are big-endian, ReadWord_/ReadInt_
#	little-endian; strings are MS932, NUL-padded to their fixed width.
#
#	Run: python3 tools/make_data.py
#
import os
import struct

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'resources')


# ----------------------------------------------------------------------------------------------
#	Byte helpers (names after the CFileJip readers)
# ----------------------------------------------------------------------------------------------
def U(n):	return struct.pack('B', n & 0xff)		# ReadByte, read as unsigned
def B(n):	return struct.pack('b', n)				# ReadByte, kept signed
def W(n):	return struct.pack('>h', n)				# ReadWord
def W_(n):	return struct.pack('<h', n)				# ReadWord_
def I(n):	return struct.pack('>i', n)				# ReadInt
def I_(n):	return struct.pack('<i', n)				# ReadInt_

def S(s, n):										# ReadString(n)
	b = s.encode('ms932')
	assert len(b) <= n, s
	return b + b'\0' * (n - len(b))


# ----------------------------------------------------------------------------------------------
#	Map chips and map models (CMchManage / CMapData.GetMapModel)
#	A chip's flag word: low 16 bits = Def.MCH_* chip flags, high 16 bits = Def.DISP_* draw flags.
#	The chip's model number is the m_aModel slot (Def.START_MAP_MODEL + model); vect is in
#	quarter turns.
# ----------------------------------------------------------------------------------------------
MAP_MODEL_FILES = [0]					# MchTable: slot i loads model/map_NNN for the number here
GROUND_CHIP = 1
MCH_LIST = [
	# chip no, vect, model slot, flags
	(GROUND_CHIP, 0, 0, 0),				# plain ground square (no MCH_* bits, no draw flags)
]

# Effect models (CEfcWork.PAT_*: 500..506), loaded as character models
EFFECT_MODEL_SLOTS = list(range(500, 507))

START_CHAR_MODEL = 256				# Def.START_CHAR_MODEL


# ----------------------------------------------------------------------------------------------
#	Images (ARpg.LoadGrpData: row i of the image table loads image/img_NNN.gif)
#	Fixed rows: 0 title, 1..4 attribute icons (fire, water, wind, earth), 5 price mark, 6 team
#	frame, 7..14 view icons (9/10 also tournament marks), 36 crown, 37/38 help icon, 39 owned mark.
#	Unit images (param Dex) take the free rows below, in UNITS order.
# ----------------------------------------------------------------------------------------------
IMG_UNIT_ROWS = list(range(15, 36)) + list(range(40, 47))
IMG_COUNT = 47
IMG_TABLE = list(range(IMG_COUNT))	# row i -> img_00i.gif

# Sound effects: effect id i (Def.SE_* 0..45) is the i-th loaded clip, so row i holds code i.
SE_TABLE = list(range(46))

SE_FIRE, SE_BREATH, SE_BOMB, SE_STORM, SE_HEAL = 0, 1, 2, 4, 10
SE_SUMMON, SE_MAGIC, SE_SWING, SE_DON, SE_CURSE, SE_SHOT = 26, 27, 30, 32, 35, 40
SE_NONE = 255


# ----------------------------------------------------------------------------------------------
#	Skills (CSkillData): a held ability i sets the CAbility flag at skill i's kind.
#	Kinds: 1..4 attack attribute, 9..12 half damage from, 41..44 weak to (CBtlAttack).
# ----------------------------------------------------------------------------------------------
ELEMENTS = ['火', '水', '風', '土']		# 0 fire, 1 water, 2 wind, 3 earth (= UNIT_LIST pages 0..3)
SKILLS = ([(e + 'の攻撃', 1 + i) for i, e in enumerate(ELEMENTS)] +
		  [(e + 'に強い', 9 + i) for i, e in enumerate(ELEMENTS)] +
		  [(e + 'に弱い', 41 + i) for i, e in enumerate(ELEMENTS)])
SK_ATTACK, SK_STRONG, SK_WEAK = 0, 4, 8
FIRE, WATER, WIND, EARTH = 0, 1, 2, 3
STRONG_VS = {FIRE: WIND, WATER: FIRE, WIND: EARTH, EARTH: WATER}	# fire beats wind, ...
WEAK_TO = {FIRE: WATER, WATER: EARTH, WIND: FIRE, EARTH: WIND}		# fire loses to water, ...

def UnitAbi(e):		# a unit of element e: attacks with e, resists what it beats, weak to its foe
	if e is None:	return []
	return [SK_ATTACK + e, SK_STRONG + STRONG_VS[e], SK_WEAK + WEAK_TO[e]]

def ShotAbi(e):
	if e is None:	return []
	return [SK_ATTACK + e]


# ----------------------------------------------------------------------------------------------
#	Help lines (CHelpData, 32 bytes). 0 is blank; 34..39 are the shop abilities
#	(CUnitList.ABI_DATA_LIST); the units' two lines each fill the free indices.
# ----------------------------------------------------------------------------------------------
HELP_FIXED = {
	0: '',
	34: '王様の最大ＨＰが１５０増える',
	35: '王様の足が１．５倍速くなる',
	36: '王様の攻撃力が４上がる',
	37: '王様の足が半分の速さになる',
	38: '王様が始めしばらく無敵になる',
	39: '王様の足が２．３倍速くなる',
}


# ----------------------------------------------------------------------------------------------
#	Character parameters (CChrParam, param._dt)
# ----------------------------------------------------------------------------------------------
WORKUSE, NOATARI, NOSHADOW, HEAVY, HANE = 0x1, 0x20, 0x40, 0x8000, 0x40000

def Prm(name, algo, frames=1, anim=0, scale=100, speed=0, hit=40, hane=-1, bhane=0, flags=WORKUSE,
		hp=1, mp=0, str=0, int=0, defe=0, gold=0, lv=1, abi=(), ap=0, shot=0, se=SE_NONE, help=None):
	return dict(name=name, algo=algo, frames=frames, anim=anim, scale=scale, speed=speed, hit=hit,
				hane=hane, bhane=bhane, flags=flags, hp=hp, mp=mp, str=str, int=int, defe=defe,
				gold=gold, lv=lv, abi=list(abi), ap=ap, shot=shot, se=se, help=help)

# A placeable unit: six model frames (m_nChrL 0..5 as the AI sets them), knocked back (HANE)
# showing frame 1, attribute icon ap = element + 1.
def Unit(name, algo, elem, lv, hp, str, defe, gold, speed, hit, anim, shot=0, se=SE_NONE,
		 help=('', ''), flags=WORKUSE | HANE, int=0):
	return Prm(name, algo, frames=6, anim=anim, speed=speed, hit=hit,
			   hane=1 if flags & HANE else -1, bhane=40 if flags & HANE else 0, flags=flags,
			   hp=hp, str=str, int=int, defe=defe, gold=gold, lv=lv, abi=UnitAbi(elem),
			   ap=0 if elem is None else elem + 1, shot=shot, se=se, help=help)

# A shot or child work: no hit box of its own for pushing (NOATARI), HP above 0.
def Shot(name, algo, elem=None, scale=100, speed=0, hit=30, str=0, mp=0, ap=0, shot=0, anim=0,
		 frames=1, flags=WORKUSE | NOATARI | NOSHADOW, hp=1, defe=0):
	return Prm(name, algo, frames=frames, anim=anim, scale=scale, speed=speed, hit=hit, flags=flags,
			   hp=hp, mp=mp, str=str, defe=defe, abi=ShotAbi(elem), ap=ap, shot=shot)

def Cursor(name, hit):
	return Prm(name, 0, hit=hit, flags=WORKUSE | NOATARI | NOSHADOW)

PRM = {
	# --- king, cursors, flag -------------------------------------------------------------
	0:	Unit('王様', 10, None, 1, 300, 12, 8, 0, 5, 50, 2, shot=3, se=SE_SWING,
			 help=('敵陣の旗に向かって歩く', '正面の敵を攻撃する')),
	9:	Cursor('カーソル', 20),
	10:	Cursor('向きカーソル', 20),
	11:	Prm('旗', 0, hit=50, flags=WORKUSE | NOATARI),
	17:	Cursor('置けない印', 50),

	# --- fire (page 0) -------------------------------------------------------------------
	6:	Unit('火エレメン', 34, FIRE, 1, 120, 10, 4, 40, 0, 50, 3, shot=12, se=SE_FIRE,
			 help=('動かずに定期的に炎を吐く', '敵の王様の足止めに使える')),
	27:	Unit('ヴァルキー', 33, FIRE, 2, 160, 12, 6, 60, 6, 45, 2, shot=7, se=SE_SHOT,
			 help=('敵陣の旗を目指して歩き', '旗の周りで敵を追って攻撃')),
	30:	Unit('サラディナ', 22, FIRE, 3, 120, 0, 6, 60, 0, 40, 29, shot=19, se=SE_MAGIC,
			 help=('周りの敵の弾を弱くする', '精霊は攻撃できない')),
	21:	Unit('火トカゲ', 36, FIRE, 4, 220, 16, 8, 100, 5, 55, 2, se=SE_BREATH,
			 help=('近くの敵を追いかけて', '炎を吐く')),
	8:	Unit('ボム', 24, FIRE, 5, 200, 0, 8, 150, 4, 45, 2, shot=34, se=SE_BOMB,
			 help=('歩き回り敵が近いと爆発', '何度でも爆発する')),
	49:	Unit('炎の騎士', 33, FIRE, 6, 360, 22, 12, 200, 6, 60, 2, shot=43, se=SE_SHOT,
			 help=('敵陣の旗を目指して歩き', '三方向に弾を撃つ')),

	# --- water (page 1) ------------------------------------------------------------------
	1:	Unit('クラゲ', 11, WATER, 1, 120, 10, 4, 40, 5, 45, 29,
			 help=('近くの敵を追いかけて', '体当たりする')),
	23:	Unit('テッポウウオ', 16, WATER, 2, 150, 12, 6, 60, 0, 45, 3, shot=14, se=SE_SHOT,
			 help=('動かずに前へ水を撃つ', '射程は短い')),
	31:	Unit('水の精霊', 22, WATER, 3, 120, 0, 6, 60, 0, 40, 29, shot=22, se=SE_MAGIC,
			 help=('周りの仲間を回復する', '精霊は攻撃できない')),
	28:	Unit('人魚', 27, WATER, 4, 200, 20, 8, 100, 0, 45, 29, shot=36, se=SE_HEAL,
			 help=('弱った仲間を回復する', '回復の玉は仲間を追う')),
	15:	Unit('大渦', 19, WATER, 5, 280, 0, 10, 150, 0, 60, 33, shot=37, se=SE_DON,
			 help=('動かずに周りの敵を', 'はじき飛ばす')),
	47:	Unit('水竜', 29, WATER, 6, 360, 22, 12, 200, 0, 60, 3, shot=39, se=SE_SHOT,
			 help=('動かずに前へ三連射する', '射程が長い')),

	# --- wind (page 2) -------------------------------------------------------------------
	20:	Unit('つむじ風', 14, WIND, 1, 120, 10, 4, 40, 8, 45, 33,
			 help=('まっすぐ進んで体当たり', '端で跳ね返る')),
	18:	Unit('カラス', 12, WIND, 2, 150, 12, 6, 60, 6, 45, 2, shot=16, se=SE_SHOT,
			 help=('敵を追って近くで撃つ', '射程は短い')),
	32:	Unit('シルディナ', 31, WIND, 3, 120, 0, 6, 60, 5, 40, 29, shot=25, se=SE_MAGIC,
			 help=('周りの仲間を一緒に運ぶ', '精霊は攻撃できない')),
	42:	Unit('ハヤブサ', 26, WIND, 4, 220, 16, 8, 100, 6, 45, 2,
			 help=('敵を追いかけて突進する', '突進は速い')),
	24:	Unit('風の射手', 21, WIND, 5, 260, 18, 10, 150, 0, 45, 3, shot=41, se=SE_SHOT,
			 help=('動かずに狙って撃つ', '射程が長い')),
	44:	Unit('トルネード', 37, WIND, 6, 340, 22, 12, 200, 6, 60, 2, shot=45, se=SE_STORM,
			 help=('突進の後に竜巻を起こす', '竜巻は周りを巻き込む')),

	# --- earth (page 3) ------------------------------------------------------------------
	13:	Unit('土人形', 15, EARTH, 1, 130, 10, 5, 40, 5, 45, 2,
			 help=('まっすぐ進み敵が近いと', '追いかけて攻撃する')),
	4:	Unit('イノシシ', 30, EARTH, 2, 160, 12, 6, 60, 7, 50, 2,
			 help=('敵の旗へ突き進み', '旗の近くで敵を攻撃する')),
	33:	Unit('ノムディナ', 22, EARTH, 3, 120, 0, 6, 60, 0, 40, 29, shot=26, se=SE_MAGIC,
			 help=('周りの仲間を守る', '精霊は攻撃できない')),
	2:	Unit('呪いの石像', 22, EARTH, 4, 260, 0, 10, 100, 0, 50, 0, shot=29, se=SE_CURSE,
			 help=('周りの敵を呪って遅くする', '動かない')),
	5:	Unit('サイ', 26, EARTH, 5, 300, 18, 10, 150, 6, 55, 2,
			 help=('敵を追いかけて突進する', '体が大きく力が強い')),
	38:	Unit('ゴーレム', 15, EARTH, 6, 400, 22, 14, 200, 4, 70, 2,
			 help=('まっすぐ進み敵が近いと', '追いかけて強く攻撃する')),

	# --- others (page 5) -----------------------------------------------------------------
	46:	Unit('コンクリ', 0, None, 1, 500, 0, 20, 20, 0, 60, 0, int=3, flags=WORKUSE | HEAVY,
			 help=('重くて動かない', '運ぶことも押すこともできない')),
	40:	Unit('モグラ', 40, None, 1, 250, 0, 10, 120, 0, 50, 0, shot=48, se=SE_SUMMON,
			 help=('地中から現れトゲで攻撃', '果物を置いていく')),
	52:	Unit('ドラゴン', 36, None, 1, 400, 24, 12, 250, 5, 70, 2, se=SE_BREATH,
			 help=('敵を追いかけて炎を吐く', 'とても強い')),

	# --- shots and child works (each unit's m_nShotPrm) ----------------------------------
	3:	Shot('王様の一撃', 17, scale=20, hit=80),					# falls from above; Str = king's
	7:	Shot('火の弾', 13, FIRE, scale=50, speed=24, str=12, anim=9),
	43:	Shot('炎の弾', 13, FIRE, scale=60, speed=24, str=20, anim=9),
	14:	Shot('水の弾', 13, WATER, scale=50, speed=40, str=12, anim=9),
	39:	Shot('水の矢', 13, WATER, scale=50, speed=24, str=16, anim=9),
	16:	Shot('風の弾', 13, WIND, scale=50, speed=40, str=12, anim=9),
	41:	Shot('風の矢', 13, WIND, scale=50, speed=30, str=18, anim=9),
	12:	Shot('火柱', 25, FIRE, scale=20, hit=15, str=10),			# grows 9 frames, then shrinks
	34:	Shot('爆発', 39, FIRE, scale=20, hit=20, str=20, shot=35),	# throws debris (35)
	35:	Shot('破片', 41),
	19:	Shot('弱体の輪', 32, scale=20, hit=25, ap=1),				# AP 1: enemy shots weakened
	22:	Shot('回復の輪', 32, scale=20, hit=25, ap=2, str=8),		# AP 2: heals allies by Str
	25:	Shot('運搬の輪', 32, scale=20, hit=25, ap=3),				# AP 3: carries allies
	26:	Shot('守りの輪', 32, scale=20, hit=25, ap=4),				# AP 4: allies guard
	29:	Shot('呪いの輪', 23, scale=20, hit=25),						# curses enemies
	37:	Shot('渦', 20, scale=100, hit=60),							# pushes enemies away
	36:	Shot('回復の玉', 28, speed=16, hit=20, str=30),				# heals its target by Str
	45:	Shot('竜巻', 38, WIND, scale=100, hit=120, mp=120, str=20),	# MP = tornado hit size
	48:	Shot('モグラの本体', 42, frames=5, hit=60, hp=200, defe=10, shot=50, flags=WORKUSE),
	50:	Shot('トゲ', 25, scale=20, hit=10, str=18),
	53:	Shot('果物', 35, hit=20),
}
PRM_COUNT = 54

# Placeable units, in the order their images take IMG_UNIT_ROWS (king, then CUnitList.UNIT_LIST)
UNITS = [0, 6, 27, 30, 21, 8, 49, 1, 23, 31, 28, 15, 47, 20, 18, 32, 42, 24, 44,
		 13, 4, 33, 2, 5, 38, 46, 40, 52]


# ----------------------------------------------------------------------------------------------
#	Stage (stage._dt): area 0 is the battlefield
# ----------------------------------------------------------------------------------------------
STAGE = dict(
	back=(24, 32, 72, 255), ambient=(128, 128, 128, 255), fog=(0, 0, 0, 255),
	light=(255, 255, 255, 255),
	fog_start=0, fog_end=0,						# 0/0 = fog off
	light_mode=2, light_range=10000,			# 2 = directional
	light_pos=(3000, 3000, 1200),
	bg_chip=GROUND_CHIP,
	x=30, z=12,
)


# ----------------------------------------------------------------------------------------------
#	Build
# ----------------------------------------------------------------------------------------------
def Assign():
	# model slots: each record's frames from START_CHAR_MODEL on, in index order
	slot = START_CHAR_MODEL
	for i in sorted(PRM):
		PRM[i]['chrh'] = slot
		slot += PRM[i]['frames']
	assert slot <= EFFECT_MODEL_SLOTS[0]
	char_slots = list(range(START_CHAR_MODEL, slot)) + EFFECT_MODEL_SLOTS

	# unit images
	for n, i in enumerate(UNITS):
		PRM[i]['dex'] = IMG_UNIT_ROWS[n]

	# help lines
	help = dict(HELP_FIXED)
	free = (n for n in range(256) if n not in help)
	for i in UNITS:
		p = PRM[i]
		p['item'] = []
		for line in p['help']:
			n = next(free)
			help[n] = line
			p['item'].append(n)
	help = [help.get(n, '') for n in range(max(help) + 1)]
	return char_slots, help


def SystemData(char_slots):
	d = b''
	# ARpg.InitApplet calls UpdateLoadCount 4 times besides one per image, effect, map model and
	# character model, and sets the total to 3 + this count.
	load_count = 1 + IMG_COUNT + len(SE_TABLE) + len(MAP_MODEL_FILES) + len(char_slots)
	d += B(3) + B(1) + W_(100)								# game id, series, version
	d += U(0) + U(4) + U(6) + U(1)							# start map (stage 0), x, z, quarter turns
	d += W_(load_count) + W_(0)								# load count, start event
	d += U(len(MAP_MODEL_FILES)) + U(len(MCH_LIST)) + U(len(char_slots))
	d += U(0) + U(0) + U(0)									# equip mode, equip count, equip names
	d += W_(0) + I_(0)										# init event, system flag word
	d += U(0) + U(0) + U(len(SE_TABLE)) + U(0)				# treasure open/close, se count, max item
	d += W_(0)												# save flag
	d += U(5) + U(0) + U(IMG_COUNT) + U(1)					# save player, save ability, images, damage mode
	d += W_(0)												# reverse-side event flag
	d += S('チーム：', 16)									# save name (password comment)
	d += U(3) + U(4) + U(0) + U(0)							# save header: name, version, end
	d += S('おうさま', 8)									# default name
	d += U(53) + U(0)										# password line length, dummy length
	d += U(0) + U(0) + W_(0) + W_(0)						# continue items, continue flags
	d += U(0) + U(0) + W_(0)								# doors, coin int, coin flag
	d += U(0) + U(0) + U(0) + U(0)							# coin start/end/count, paint count
	d += b''.join(U(0) for _ in range(16))					# coin list
	assert len(d) == 96
	d += b''.join(W(n) for n in MAP_MODEL_FILES)
	d += b''.join(U(no) + B(v) + W_(m) + I_(f) for no, v, m, f in MCH_LIST)
	d += b''.join(W_(s) + W_(s - START_CHAR_MODEL) for s in char_slots)
	d += b''.join(U(n) for n in SE_TABLE)
	d += b''.join(W(n) for n in IMG_TABLE)
	return d


# name, ChrH, ChrL, anim, palette, scale%, speed, hit size, knock-back frame, flags, HP, MP,
# knock-back speed, Str, Int, Def, Dex (= image row), Exp, Gold, LV, algo, help 1, help 2,
# 4 abilities, AP, Act, shot prm, SE, disp, 2 pad
def PrmRecord(p):
	abi = (p['abi'] + [255] * 4)[:4]
	item = p.get('item', [0, 0])
	d = S(p['name'], 14) + W(p['chrh']) + W(0) + U(p['anim']) + U(0)
	d += W(p['scale']) + W(p['speed']) + W(p['hit']) + W(p['hane'])
	d += I(p['flags']) + I(p['hp']) + W(p['mp']) + W(p['bhane'])
	d += W(p['str']) + W(p['int']) + W(p['defe']) + W(p.get('dex', 0)) + W(0) + W(p['gold'])
	d += U(p['lv']) + U(p['algo']) + U(item[0]) + U(item[1])
	d += b''.join(U(a) for a in abi)
	d += U(p['ap']) + U(0) + U(p['shot']) + U(p['se']) + W(0) + U(0) + U(0)
	assert len(d) == 68
	return d


def ParamData(help):
	blank = Prm('', 0, hit=0, hp=0, flags=0)
	blank['chrh'] = 0
	d = U(PRM_COUNT) + U(0) + U(1) + U(0) + W_(len(help))	# prm, growth, palettes, items, help
	d += U(len(SKILLS)) + U(0) + U(0) + U(0) + U(0) + U(0)	# skills, drops, recipes, sts-abi, rev-side, pad
	d += b''.join(PrmRecord(PRM.get(i, blank)) for i in range(PRM_COUNT))
	d += U(0)												# palette 0: no conversion
	d += b''.join(S(name, 16) + B(0) + B(0) + W(kind) + W(0) + W(0) for name, kind in SKILLS)
	d += b''.join(S(line, 32) for line in help)
	return d


def StageData():
	s = STAGE
	d = U(1)
	for c in (s['back'], s['ambient'], s['fog'], s['light']):
		d += b''.join(U(n) for n in c)
	d += I(s['fog_start']) + I(s['fog_end'])
	d += U(s['light_mode']) + I(s['light_range']) + b''.join(I(n) for n in s['light_pos'])
	d += U(0)												# no NPCs
	d += U(s['bg_chip']) + U(s['x']) + U(s['z'])
	d += U(GROUND_CHIP) * (s['x'] * s['z'])					# ground: every cell
	d += U(0) * (s['x'] * s['z'])							# objects: none
	return d


# 1x1 transparent GIF
BLANK_GIF = (b'GIF89a' + struct.pack('<HH', 1, 1) + b'\x80\x00\x00' + b'\0\0\0' * 2 +
			 b'\x21\xf9\x04\x01\x00\x00\x00\x00' +						# colour 0 transparent
			 b'\x2c' + struct.pack('<HHHH', 0, 0, 1, 1) + b'\x00' +
			 b'\x02\x02\x44\x01\x00' + b'\x3b')

# blank, opaque, black GIF of the screen's size (image 0: CTitle.ClearSurface clears the screen with it);
# two black palette colours, every pixel colour 0, LZW-coded as GIF requires
def BlackGif(w, h):
	codes, table, width, cur = [(4, 3)], {(0,): 0}, 3, (0,)
	for _ in range(w * h - 1):
		if cur + (0,) in table:
			cur += (0,)
			continue
		codes.append((table[cur], width))
		table[cur + (0,)] = len(table) + 5
		if len(table) + 5 > 1 << width:
			width += 1
		if len(table) + 5 == 4096:
			codes.append((4, width))
			table, width = {(0,): 0}, 3
		cur = (0,)
	codes += [(table[cur], width), (5, width)]
	bits = n = 0
	data = bytearray()
	for c, cw in codes:
		bits |= c << n
		n += cw
		while n >= 8:
			data.append(bits & 0xff)
			bits >>= 8
			n -= 8
	if n:
		data.append(bits & 0xff)
	blocks = b''.join(bytes([len(data[i:i + 255])]) + data[i:i + 255] for i in range(0, len(data), 255))
	return (b'GIF89a' + struct.pack('<HH', w, h) + b'\x80\x00\x00' + b'\0\0\0' * 2 +
			b'\x2c' + struct.pack('<HHHH', 0, 0, w, h) + b'\x00' + b'\x02' + blocks + b'\x00\x3b')

# silent WAV: 8-bit mono PCM, 8000 Hz, 0.05 s
def SilentWav():
	n = 400
	fmt = struct.pack('<HHIIHH', 1, 1, 8000, 8000, 1, 8)
	return (b'RIFF' + struct.pack('<I', 36 + n) + b'WAVE' + b'fmt ' + struct.pack('<I', 16) + fmt +
			b'data' + struct.pack('<I', n) + b'\x80' * n)


def Write(name, data):
	path = os.path.join(OUT, name)
	os.makedirs(os.path.dirname(path), exist_ok=True)
	with open(path, 'wb') as f:
		f.write(data)


def main():
	char_slots, help = Assign()
	Write('data/system._sy', SystemData(char_slots))
	Write('data/param._dt', ParamData(help))
	Write('data/stage._dt', StageData())
	for n in IMG_TABLE:
		Write('image/img_%03d.gif' % n, BlackGif(640, 400) if n == 0 else BLANK_GIF)
	wav = SilentWav()
	for n in SE_TABLE:
		Write('se/se_%03d.wav' % n, wav)


if __name__ == '__main__':
	main()
